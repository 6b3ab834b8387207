/*
 * Lays its children out in left-to-right lines that wrap when the next child would overflow the
 * padded width, and can draw a horizontal rule under each line. onMeasure sizes the view through
 * measureFlow. onLayout then regroups the children into lines, records per-line views, widths,
 * heights and child centre positions in flowData, places each child bottom-aligned above its
 * line's rule, and builds the rule paths that dispatchDraw strokes. A minimum line count pads the
 * measured height and the rule count with empty lines of defaultItemHeight. The query methods read
 * flowData, so they reflect the most recent layout pass.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.util.withAlpha
import app.ui.widget.FlowLineInfo
import app.ui.widget.StyleWordLayout
import app.ui.widget.StyleWordsLayout
import com.dorsara.cn.R
import kotlin.math.roundToInt

class PowerFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * Holds what the last onLayout produced (lines of views, heights, widths, child widths, child
     * centre X positions, rule paths) plus the total height from measureFlow.
     */
    private val flowData=FlowLineInfo()
    private var linePaint: Paint?=null
    private var gravity2=0
    private var defaultItemHeight2=0
    var gravity: Int
        get() = gravity2
        set(value) {
            gravity2=value
        }
    private var topSpacing2=0
    var topSpacing: Int
        get() = topSpacing2
        set(value) {
            topSpacing2=value
        }
    /**
     * Height of each empty filler line used to reach the minimum line count; the setter relayouts
     * because both the measured height and the filler rules depend on it.
     */
    var defaultItemHeight: Int
        get() = defaultItemHeight2
        set(value) {
            defaultItemHeight2=value
            requestLayout()
        }
    private val lineColor: Int
    private var lineAlpha=1f
    private var lineStrokeWidth=0
    /**
     * Minimum number of lines; the constructor overwrites this initial 2 with the attribute value,
     * which defaults to 0.
     */
    private var lineNum2=2
    var lineChangeCallback: LineChangeCallback?=null
    val lineNumber: Int
        get() = flowData.mAllViews.size
    val totalHeight: Int
        get() = flowData.totalLineHeight
    init {
        // Defaults are centred gravity, no line colour, full alpha and dimension resources for
        // spacing, stroke width and item height; the paint is built once at the end, so the rule's
        // look is fixed after construction.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PowerFlowLayout)
        gravity2=array.getInteger(R.styleable.PowerFlowLayout_flow_gravity,GRAVITY_CENTER)
        lineColor = array.getColor(R.styleable.PowerFlowLayout_flow_lineColor, 0)
        lineAlpha=array.getFloat(R.styleable.PowerFlowLayout_flow_lineAlpha,1f)
        topSpacing2=
            array.getDimensionPixelSize(R.styleable.PowerFlowLayout_flow_topSpacing,resources.getDimensionPixelSize(R.dimen.flow_defualt_top_spacing))
        lineStrokeWidth =
            array.getDimensionPixelSize(R.styleable.PowerFlowLayout_flow_lineStrokeWidth,resources.getDimensionPixelSize(R.dimen.flow_defualt_flow_linestrokewidth))
        lineNum2=array.getInteger(R.styleable.PowerFlowLayout_flow_lineNum,0)
        defaultItemHeight2 =
            array.getDimensionPixelSize(R.styleable.PowerFlowLayout_flow_defaultItemHeight,resources.getDimensionPixelSize(R.dimen.flow_default_item_heigth))
        array.recycle()
        initPaint()
    }

    /**
     * Relayouts because the minimum measured height and the number of rules both depend on this
     * count.
     */
    fun setLineNum(num: Int) {
        lineNum2=num
        requestLayout()
    }

    private fun initPaint() {
        // A zero stroke leaves linePaint null, so dispatchDraw draws no rules; a non-zero stroke
        // is still added to every line's height even when no colour is set.
        if(lineStrokeWidth==0)return
        // With no line colour set (0) no line is drawn either: withAlpha would make 0 an opaque black rule.
        if(lineColor==0)return
        linePaint=Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint?.apply {
            color=lineColor.withAlpha(lineAlpha)
            style=Paint.Style.STROKE
            strokeWidth=lineStrokeWidth.toFloat()
        }
    }


    companion object {
        /**
         * onLayout only tests for GRAVITY_CENTER, so GRAVITY_START and any other value give the
         * same start-aligned layout below topSpacing.
         */
        const val GRAVITY_START = 1
        const val GRAVITY_CENTER = 2
        private const val TAG = "PowerFlowLayout"
    }



    /**
     * True keeps an overflowing child on the current line instead of wrapping, so that line may be
     * wider than the padded width; any other view type wraps normally.
     */
    private fun isSameLine(view:View):Boolean{
       return when(view){
            is WordLayout -> view.punc
            is StyleWordLayout -> view.isWordReady()
            is StyleWordsLayout ->view.isAllNormalWords()
            else ->false
       }
    }


    /**
     * return maxWidth,totalHeight
     */
    private fun measureFlow(
        width:Int,
        height:Int,
        widthMeasureSpec:Int,
        heightMeasureSpec:Int):IntArray{
        var lineWidth=0
        var lineHeight=0
        var  totalW=0
        var  totalH=0
        val childCount=childCount
        for ((index,it) in (0 until childCount).withIndex()) {
            val child=getChildAt(it)
            measureChild(child,widthMeasureSpec,heightMeasureSpec)
            val lp=child.layoutParams as MarginLayoutParams
            val childWith=child.measuredWidth+lp.leftMargin+lp.rightMargin
            val childHeight=child.measuredHeight+lp.topMargin+lp.bottomMargin
            // The lineWidth>0 test keeps a child wider than the whole line on a line of its own
            // instead of wrapping before it.
            if(lineWidth+childWith>width-paddingLeft-paddingRight&&lineWidth>0){
                if(!isSameLine(child)){
                    totalW=totalW.coerceAtLeast(lineWidth)
                    lineWidth=childWith
                    totalH+=lineHeight+lineStrokeWidth
                    lineHeight=childHeight
                }else{
                   lineWidth+=childWith
                    lineHeight=lineHeight.coerceAtLeast(childHeight)
                }
            }else{
                lineWidth+=childWith
                lineHeight=lineHeight.coerceAtLeast(childHeight)
            }
            // The last line is closed here because no later child reaches the wrap branch; with no
            // children the loop never runs and both totals stay 0.
            if(index==childCount-1){
                totalW=totalW.coerceAtLeast(lineWidth)
                totalH+=lineHeight+lineStrokeWidth
            }
        }
        // Raises the height to the minimum line count: with lineNum2 3 and defaultItemHeight 40,
        // the 84 above becomes 3 × 42 = 126.
        if(lineNum2*(defaultItemHeight+lineStrokeWidth)>totalH)
        totalH=(defaultItemHeight+lineStrokeWidth)*lineNum2
        // When the height is not fixed, room is added for topSpacing beyond the top padding, e.g.
        // paddingTop 4 and topSpacing 16 add 12.
        if(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY){
            if(paddingTop<topSpacing)
                totalH+=topSpacing-paddingTop
        }
        flowData.totalHeight=totalH
        return intArrayOf(totalW,totalH)
    }
    /**
     * Predicts where the child would land if appended after the last laid-out line, in the
     * parent's coordinates. It uses the child's laid-out width, so an unlaid view counts as 0
     * wide. If it does not fit after the last line's width it starts a new line below the total
     * line height; otherwise it sits on the last line, whose top is that total minus the last
     * line's height.
     */
    fun getNextChildPosition(child: View ):Point{
        val paddingLeft=paddingLeft
        val paddingRight=paddingRight
        val width=width-paddingLeft-paddingRight
        val childWidth=child.width
        val lp = child.layoutParams as MarginLayoutParams
        val totalHeight=flowData.totalLineHeight
        return if(childWidth+lp.leftMargin
            +lp.rightMargin+flowData.lastLineWidth>width){
            Point(left+paddingLeft+lp.leftMargin,
                top+totalHeight+lp.topMargin+paddingTop)
        }else{
            val lastLineHeight=
                if(flowData.mLineHeight.size>0)
                    flowData.mLineHeight[flowData.mLineHeight.size-1]
               else 0
            Point(left+paddingLeft+lp.leftMargin+flowData.lastLineWidth,
                top+totalHeight-lastLineHeight+lp.topMargin+paddingTop)
        }
    }

    fun getLineIndex(line:Int,position: Int):Int{
        return flowData.getCenterXForPosition(line,position)
    }

    /**
     * The child's position inside this view plus this view's own offset, giving coordinates in the
     * parent.
     */
    fun getChildLocation(tag:Any?): Point {
        val child = findViewWithTag<View>(tag)
        return Point(left+child.left,top+child.top)
    }

     /**
      * Taken from laid-out bounds, so both values are 0 before the child's first layout.
      */
     fun getChildSize(tag:Any?):Point{
         val child = findViewWithTag<View>(tag)
         val width=child.right-child.left
         val height=child.bottom-child.top
         return Point(width,height)
     }


    /**
     * Rules are stroked after the children, so they paint over any child that overlaps them.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if(linePaint==null)return
        for ( item in flowData.mLinerPaths) {
            canvas.drawPath(item!!, linePaint!!)
        }
    }

    /**
     * Check whether the view has not enough space to all be inserted
     */
    fun isLineFull(view: View): Boolean {
        val paddingLeft=paddingLeft
        val paddingRight=paddingRight
        val width=width-paddingLeft-paddingRight
        val withChild = view.width
        val lp = view.layoutParams as MarginLayoutParams
        return withChild+lp.leftMargin+lp.rightMargin+flowData.lastLineWidth>width&&flowData.mAllViews.size>=lineNum2
    }

    fun canReduceLineCount(tag:Any?):Boolean{
        // Gives false at once when there are no more lines than the minimum, or when no child has
        // the tag.
        if(flowData.mEachWidthInEachLine.size<=lineNum2)return false
        val removeView = findViewWithTag<View>(tag)?:return false
        // Re-runs the wrapping without the tagged view, using measured widths and margins, and
        // collects one width list per line.
        val newFlowData= mutableListOf<List<Int>>()
        val paddingLeft=paddingLeft
        val paddingRight=paddingRight
        val width=width-paddingLeft-paddingRight
        var lineWidth=0
        var widthList=mutableListOf<Int>()
        val childCount=childCount
        for (it in (0 until  childCount)) {
            val child=getChildAt(it)
            if(child == removeView)continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth=child.measuredWidth
            if(lineWidth+childWidth+lp.leftMargin+lp.rightMargin>width&&widthList.isNotEmpty()){
                newFlowData.add(widthList)
                widthList= mutableListOf()
                lineWidth=0
            }
            lineWidth+=childWidth+lp.leftMargin+lp.rightMargin
            widthList.add(childWidth)
        }
        if(childCount>0){
            newFlowData.add(widthList)
        }
        // True when that simulated flow needs fewer lines than the last layout, e.g. when removing
        // a child lets the next one move up.
        return newFlowData.size<flowData.mEachWidthInEachLine.size
    }

    /**
     * Children added without params fill both dimensions; checkLayoutParams rejects anything but
     * MarginLayoutParams, which keeps the casts in measure and layout valid.
     */
    public override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(MarginLayoutParams.MATCH_PARENT,MarginLayoutParams.MATCH_PARENT)
    }

    public override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every per-line list is rebuilt each pass, so entry i of each list belongs to line i.
        flowData.mAllViews.clear()
        flowData.mLineHeight.clear()
        flowData.mLinerPaths.clear()
        flowData.mLineWidth.clear()
        flowData.mEachWidthInEachLine.clear()
        flowData.mEachViewCenterXPosition.clear()
        var lineWidth=0
        var lineHeight=0
        var lineViews= mutableListOf<View>()
        var lineViewWidth= mutableListOf<Int>()
         var lineViewCenterX= mutableListOf<Int>()
        val paddingLeft=paddingLeft
        val paddingRight=paddingRight
        val width=measuredWidth-paddingLeft-paddingRight
        val childCount=childCount
        for (it in (0 until  childCount)) {
            val child=getChildAt(it)
            val  lp= child.layoutParams as MarginLayoutParams
            val childWidth=child.measuredWidth
            val childHeight=child.measuredHeight
            if(lineWidth+childWidth+lp.leftMargin+lp.rightMargin>width&&lineViews.isNotEmpty()){
                if(!isSameLine(child)){
                    flowData.mLineHeight.add(lineHeight+lineStrokeWidth)
                    flowData.mAllViews.add(
                        lineViews
                    )
                    flowData.mLineWidth.add(lineWidth)
                    flowData.mEachWidthInEachLine.add(lineViewWidth)
                    flowData.mEachViewCenterXPosition.add(lineViewCenterX)
                    lineViewCenterX =mutableListOf<Int>()
                    lineViewWidth= mutableListOf<Int>()
                    lineViews= mutableListOf<View>()
                    lineWidth=0
                    lineHeight=0
                }
            }
            // Centre X is relative to the line's start and ignores gravity: children 100 and 60
            // wide with no margins give 50 and 130.
            lineViewCenterX.add(lp.leftMargin+lineWidth+(childWidth*0.5f).roundToInt())
            lineWidth+=childWidth+lp.leftMargin+lp.rightMargin
            lineHeight=lineHeight.coerceAtLeast(childHeight+lp.topMargin+lp.bottomMargin)
            lineViewWidth.add(childWidth)
            lineViews.add(child)
        }
        // Closes the last open line; with no children no line is added.
        if(childCount>0){
            flowData.mLineHeight.add(lineHeight+lineStrokeWidth)
            flowData.mLineWidth.add(lineWidth)
            flowData.mAllViews.add(
                lineViews
            )
            flowData.mEachWidthInEachLine.add(lineViewWidth)
            flowData.mEachViewCenterXPosition.add(lineViewCenterX)

        }
        val currentCount=flowData.mAllViews.size
        // When currentLineCount is 0 the count is only recorded; later, onLinesChanged runs
        // whenever the count differs. currentLineCount is not updated here, so the callback must
        // keep it current or it is told again on each such layout.
        lineChangeCallback.let {
            if(it?.currentLineCount==0){
                it.currentLineCount=currentCount
            }else if(
                it?.currentLineCount==currentCount
            ){

            }else{
                it?.onLinesChanged(currentCount)
            }
        }

        // Centred gravity starts at half the leftover height but not above topSpacing, and no line
        // starts above the top padding. Example: height 300 and measured total 126 give (300 −
        // 126) / 2 = 87.
        var lineTop=topSpacing
        if(gravity == GRAVITY_CENTER){
            lineTop=(height-flowData.totalHeight)/2
            if(lineTop<=topSpacing)
            lineTop=topSpacing
        }
        if(lineTop<=paddingTop)lineTop=paddingTop


        for (index in 0 until currentCount) {
            val lineViews1=flowData.mAllViews[index]
            val lineHeight1=flowData.mLineHeight[index]
            val lineWidth1=flowData.mLineWidth[index]
            var lineLeft=paddingLeft
            if(gravity == GRAVITY_CENTER)
            lineLeft+=(width-lineWidth1)/2
            // lineTop moves to the line's bottom first, so it marks the rule and children are
            // placed upward from it.
            lineTop+=lineHeight1
            val size=lineViews1.size
            for (it in 0 until  size) {
                val child = lineViews1[it]
                if(child.visibility==View.GONE)continue
                val lp = child.layoutParams as MarginLayoutParams
                val left = lineLeft+lp.leftMargin
                // Bottom-aligns each child, with its bottom margin, just above the stroke, so
                // shorter children in a tall line sit low.
                val top = lineTop - lineStrokeWidth-child.measuredHeight-lp.bottomMargin
                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                child.layout(left,top, right, bottom)
                lineLeft += child.measuredWidth + lp.rightMargin + lp.leftMargin
            }

            val path=Path()
            // The rule spans the horizontal paddings and is centred on the stroke by lifting it
            // half the stroke width above lineTop.
            path.moveTo(paddingLeft.toFloat(), lineTop.toFloat()-lineStrokeWidth/2f)
            path.lineTo(this.width.toFloat()-paddingRight,lineTop.toFloat()-lineStrokeWidth/2f)
            flowData.mLinerPaths.add(path)
        }
        // Adds filler rules, each defaultItemHeight plus a stroke below the previous one, until
        // there are lineNum2 rules; with enough lines none are added.
        while (flowData.mLinerPaths.size<lineNum2){
            lineTop+=defaultItemHeight+lineStrokeWidth
            val path=Path()
            path.moveTo(paddingLeft.toFloat(), lineTop.toFloat()-lineStrokeWidth/2f)
            path.lineTo(this.width.toFloat()-paddingRight,lineTop.toFloat()-lineStrokeWidth/2f)
            flowData.mLinerPaths.add(path)
        }

    }

    /**
     * The size set by super.onMeasure is replaced by the setMeasuredDimension call below; children
     * are measured inside measureFlow.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width=MeasureSpec.getSize(widthMeasureSpec)
        var height=MeasureSpec.getSize(heightMeasureSpec)
        val widthMode=MeasureSpec.getMode(widthMeasureSpec)
        val heightMode=MeasureSpec.getMode(heightMeasureSpec)
        val size= measureFlow(width,height,widthMeasureSpec,heightMeasureSpec)
        when(widthMode){
            // Width shrinks to the widest line plus horizontal padding. Height is the content plus
            // vertical padding unless it is exact.
            MeasureSpec.AT_MOST,MeasureSpec.UNSPECIFIED->{
                width=size[0]+paddingLeft+paddingRight
                height = if(heightMode!= MeasureSpec.EXACTLY)size[1]+paddingBottom+paddingTop else height
            }
           MeasureSpec.EXACTLY->{
               height = if(heightMode!= MeasureSpec.EXACTLY)size[1]+paddingBottom+paddingTop else height
           }
           else->{
               width=0
               height=0
           }
       }
        setMeasuredDimension(width, height)

    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * currentLineCount holds the last line count the callback knows; 0 means none is recorded,
     * which suppresses the first notification.
     */
    interface LineChangeCallback {
        fun onLinesChanged(count: Int)

        var currentLineCount: Int
    }
}
