/*
 * Builds kana entries by pairing hiragana, katakana and romaji from parallel tables, with one list
 * each for basic, dull resonance and youon kana. Only the basic loader attaches mnemonic formulas
 * and images, which it looks up by each kana's text in the course's mnemonics map. getMnemonics
 * then resolves hints, following the tone and youon links for non-basic kana, and requireResources
 * gathers the remote files of a kana and of everything it links to. The loaders leave those links
 * empty, so they must be filled in before hints or linked files appear for dull resonance or youon
 * kana.
 */
package app.kana

import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.util.CourseManager

class Kana(
  val type: Int,
  val hiragana: String,
  val katagana: String,
  val romaji: String,
) : ResourceProvider {

  var hiraMnemonicFormula: String? = null
  var hiraMnemonicImage: String? = null
  var kataMnemonicFormula: String? = null
  var kataMnemonicImage: String? = null
  var dull2hiraganaTone: Kana? = null
  var dull2KataganaTone: Kana? = null
  var youon2HiraganaBasic: List<Kana> = emptyList()
  var youon2KataganaBasic: List<Kana> = emptyList()

  companion object {
    val TYPE_BASIC: Int = 0
    val TYPE_DULL_RESONANCE: Int = 1
    val TYPE_YOUONS: Int = 2

    fun loadBasic(language: String): List<Kana> {
      // The mnemonics come from the course whose id is the language's base course id with "_kana"
      // appended.
      val logCourseId = CourseManager.getBaseCourseId(language) + "_kana"
      val mnemonics = CourseManager.getCourseConfig(logCourseId).linguisticsRepository.getMnemonicsMap(logCourseId)
      // zip stops at the shortest input, so an extra entry in any one of the three tables is
      // dropped rather than paired.
      return HiraganaTables.hiraganaTable
        .zip(KatakanaTables.katakanaTable)
        .zip(ToneHelper.basicPron) { (h, k), r ->
          Kana(
            TYPE_BASIC, h, k, r,
          ).also { c ->
            mnemonics[c.hiragana]?.let { mnemonics ->
              c.hiraMnemonicFormula = mnemonics.formula
              c.hiraMnemonicImage = mnemonics.image
            }
            mnemonics[c.katagana]?.let { mnemonic ->
              c.kataMnemonicFormula = mnemonic.formula
              c.kataMnemonicImage = mnemonic.image
            }
          }
        }
    }

    fun getDullResonance(): List<Kana> {
      return HiraganaTables.dullResonance.zip(KatakanaTables.dullResonance)
        .zip(ToneHelper.dullResonancePron) { (h, k), r ->
          Kana(
            TYPE_DULL_RESONANCE, h, k, r,
          )
        }
    }

    fun getYounos(): List<Kana> {
      return HiraganaTables.youons.zip(KatakanaTables.youons)
        .zip(ToneHelper.youonsPron) { (h, k), r ->
          Kana(
            TYPE_YOUONS, h, k, r,
          )
        }
    }

  }

  class MnemonicHint(val fileName: String, val formula: String)

  private fun mnemonicFor(isHiragana: Boolean): MnemonicHint? {
    // A hint exists only when both the formula and the image are set.
    return if (isHiragana) {
      hiraMnemonicFormula?.let { f -> hiraMnemonicImage?.let { img -> MnemonicHint(img, f) } }
    } else {
      kataMnemonicFormula?.let { f -> kataMnemonicImage?.let { img -> MnemonicHint(img, f) } }
    }
  }

  fun getMnemonics(isHiragana: Boolean): List<MnemonicHint> {
    return when (type) {
      TYPE_BASIC -> mnemonicFor(isHiragana)?.let { listOf(it) } ?: emptyList()
      TYPE_DULL_RESONANCE -> {
        // Dull resonance kana use the hint of their linked tone kana.
        val hint = if (isHiragana) dull2hiraganaTone?.mnemonicFor(true)
                   else dull2KataganaTone?.mnemonicFor(false)
        hint?.let { listOf(it) } ?: emptyList()
      }
      TYPE_YOUONS -> {
        // Youons combine the hints of their first and last component kana.
        val youon = if (isHiragana) youon2HiraganaBasic else youon2KataganaBasic
        // The first component may be basic or dull, and a dull one supplies the hint of its linked
        // tone kana, while the last component always uses its own hint. With a single component,
        // first and last are the same kana, so its hint appears twice.
        val start = youon.firstOrNull()?.let {
          if (it.type == TYPE_BASIC) it.mnemonicFor(isHiragana)
          else if (isHiragana) it.dull2hiraganaTone?.mnemonicFor(true)
          else it.dull2KataganaTone?.mnemonicFor(false)
        }
        val end = youon.lastOrNull()?.mnemonicFor(isHiragana)
        if (start != null && end != null) listOf(start, end) else emptyList()
      }
      else -> emptyList()
    }
  }

  /**
   * When linked kana share files, the final toSet collapses the repeats.
   */
  override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
    (repo.createKanaItems(romaji) +
    repo.createImageItems(hiraMnemonicImage, "kana/") +
    repo.createImageItems(kataMnemonicImage, "kana/") +
    youon2HiraganaBasic.flatMap { it.requireResources(repo) } +
    youon2KataganaBasic.flatMap { it.requireResources(repo) } +
    (dull2KataganaTone?.requireResources(repo) ?: emptySet()) +
    (dull2hiraganaTone?.requireResources(repo) ?: emptySet())).toSet()

}
