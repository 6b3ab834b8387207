/*
 * Holds a lesson of Article sections, parsed from JSON by a registered Gson type adapter, and
 * lists the remote files needed to show it. Both resource methods flatten sections into paragraphs
 * and collect each paragraph content's files. getJASPResources also adds items for three fixed
 * romaji lists, built from the current course's config rather than the passed repo. Both return
 * lists without repeats.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.util.CourseManager
import app.course.config.CourseConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.bean.unproguard.talraRiaLesson.SpKanaLessonTypeAdapter

import java.io.Serializable

class SpecialKanaLesson : Serializable {
    var sections = listOf<Article>()

    fun getJASPResources(repo: ResourceConfig): List<RemoteFile> {
        val resources = mutableListOf<RemoteFile>()
        // These three loops use CourseConfig for CourseManager's current course id, not repo, so
        // the result depends on which course is current at call time.
        Resources_Romaji.forEach {
            resources.addAll(
                    CourseConfig.getUrlsForCourseId(CourseManager.getCurrentCourseId()).createKanaItems(it)
            )
        }
        Words_Romaji.forEach {
            resources.addAll(
                    CourseConfig.getUrlsForCourseId(CourseManager.getCurrentCourseId()).createKanaItems(it)
            )
        }
        Prelong_Romaji.forEach {
            resources.addAll(
                    CourseConfig.getUrlsForCourseId(CourseManager.getCurrentCourseId()).createKanaItems(it)
            )
        }
        //添加段落内容的所有显示资源
        val paragraphs = mutableListOf<Paragraph>()
        sections.forEach {
            paragraphs.addAll(it.paragraphs)
        }
        paragraphs.forEach {
            resources.addAll(it.content.requireResources(repo))
        }
        // The fixed lists repeat entries, such as "ji" and "zu" twice in Resources_Romaji and
        // "kya" twice in Words_Romaji; distinct removes the repeated files.
        return resources.distinct()
    }

    fun getKoResource(repo: ResourceConfig): List<RemoteFile> {
        // Same paragraph flattening as getJASPResources, but without the fixed romaji lists.
        val paragraphs = mutableListOf<Paragraph>()
        sections.forEach {
            paragraphs.addAll(it.paragraphs)
        }
        val resources = mutableListOf<RemoteFile>()
        //添加段落内容的所有显示资源
        paragraphs.forEach {
            resources.addAll(it.content.requireResources(repo))
        }
        return resources.distinct()
    }

    companion object {

        //特殊发音闪卡罗马
        var Resources_Romaji = "ka,ki,ku,ke,ko,ga,gi,gu,ge,go,sa,shi,su,se,so,za,ji,zu,ze,zo,ta,chi,tsu,te,to,da,ji,zu,de,do,ha,hi,fu,he,ho,ba,bi,bu,be,bo,pa,pi,pu,pe,po".split(
                ","
        )

        //连音连浊音相关词汇闪卡
        var Words_Romaji = "kya,mya,mi-ya,chu,chi-yu,kyo,ki-yo,to-o-ri,to-ri,o-o-ki-i,o-ki,i-t-te,za-s-shi,o-t-to,o-to,su-p-pa-i,su-pa-i,kya,shu,cho,cho-ko,shu-shu,bi-ru,bi-i-ru,e-ko,e-ko-o,ro-k-ku,to-p-pu".split(
                ","
        )

        //延长音相关闪卡
        var Prelong_Romaji = "a-a,i-i,u-u,e-e,o-o".split(",")

        /**
         * Parsing goes through SpKanaLessonTypeAdapter; setPrettyPrinting only affects Gson's
         * output, not reading.
         */
        fun parseLesson(json: String): SpecialKanaLesson{
            val gson = GsonBuilder().registerTypeAdapter(
                    SpecialKanaLesson::class.java,
                    SpKanaLessonTypeAdapter()
            ).setPrettyPrinting().create()
            val type = object : TypeToken<SpecialKanaLesson>() {}.type
            return gson.fromJson(json, type)
        }
    }
}
