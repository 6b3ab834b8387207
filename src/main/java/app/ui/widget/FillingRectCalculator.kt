/*
 * Computes where a source of a given width and height is placed inside a container so that one
 * container dimension is filled exactly and the other follows the source's aspect ratio.
 * usingTopBottomAsArchor picks the filled dimension (height when true, width when false) and
 * fillingOrientation picks the alignment along the other: 1 start, 2 end, 3 centre.
 */
package app.ui.widget

import android.graphics.Rect

/**
 * fillingOrientation is mutable, so alignment can change between rectFor calls; values other than
 * 1 to 3 throw.
 */
class FillingRectCalculator(val usingTopBottomAsArchor:Boolean, var fillingOrientation: Int):RectFactory {
    override fun rectFor(
        sourceWidth:Int,
        sourceHeight:Int,
        containerWidth:Int,
        containerHeight:Int
    ): Rect {
        return when(fillingOrientation){
            /**有些难理解的数字，我们的假设是要确保一边能100%充满容器*/
            1->{ // 靠左/上对齐
                // A zero side would make the ratio 0 or infinite, so an empty Rect is returned
                // instead.
                when{
                    (sourceHeight==0 || sourceWidth==0)->Rect(0,0,0,0)
                    else->{
                        // Example, height anchored: source 400x200 gives ratio 2.0, and a 300x100
                        // container gives Rect(0,0,200,100).
                        val ratio = (sourceWidth*1.0f/sourceHeight)
                        if (usingTopBottomAsArchor){//使用上下边作为锚点 采取原有高度（确定上下边），调整左右
                            //         高度照旧           宽度：根据源文件比例计算得出
                            val right = (containerHeight* ratio).toInt()
                            Rect(0, 0,right,containerHeight)
                        }else{//使用左右边作为锚点 采取原有宽度（确定左右边），调整上下
                            //          宽度照旧            高度：根据源文件比例计算得出
                            val bottom = (containerWidth/ratio).toInt()
                            Rect(0, 0,containerWidth,bottom)
                        }
                    }
                }
            }
            2->{ // 靠右/下对齐
                when{
                    (sourceHeight==0 || sourceWidth==0)->Rect(0,0,0,0)
                    else->{
                        val ratio = (sourceWidth*1.0f/sourceHeight)
                        // Same 400x200 source in 300x100: left = 300 - 200 = 100, giving
                        // Rect(100,0,300,100); a scaled width wider than the container makes left
                        // negative.
                        if (usingTopBottomAsArchor){//使用上下边作为锚点 采取原有高度（确定上下边）、新的宽度
                            //          宽度：通过源文件比例算      高度：原来的高度
                            val left = containerWidth-(containerHeight* ratio).toInt()
                            Rect(left, 0,containerWidth,containerHeight)
                        }else{
                            //           宽度：直接为原来的宽度         高度：通过源文件比例算
                            //注意这里边 left必须为0！！！
                            val top = containerHeight-(containerWidth/ratio).toInt()
                            Rect(0, top,containerWidth,containerHeight)
                        }
                    }
                }
            }

            3->{ // 居中
                when{
                    (sourceHeight==0 || sourceWidth==0)->Rect(0,0,0,0)
                    else->{
                        val ratio = (sourceWidth*1.0f/sourceHeight)
                        if (usingTopBottomAsArchor){
                            // The scaled width is halved and truncated, then placed either side of
                            // the container's horizontal middle: 400x200 in 300x100 gives
                            // Rect(50,0,250,100); an odd width loses a pixel.
                            val width = (containerHeight* ratio *0.5f).toInt()
                            val containerCenterHeight = (containerWidth*0.5f).toInt()
                            Rect(containerCenterHeight-width, 0,containerCenterHeight+width,containerHeight)
                        }else{
                            // Width anchored: half the scaled height sits either side of half the
                            // container height, e.g. 200x400 in 100x300 gives Rect(0,50,100,250).
                            val height = (containerWidth/ratio *0.5f).toInt()
                            val containerCenterWidth = (containerHeight*0.5f).toInt()
                            Rect(0, containerCenterWidth-height,containerWidth,containerCenterWidth+height)
                        }
                    }
                }
            }
            else -> throw Exception("not our support filling orientation")
        }
    }
}
