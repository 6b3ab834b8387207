/*
 * Common base of the panel models that ModelPanel decodes, each reporting its required files.
 */
package app.comic.lesson

import app.course.model.ResourceProvider

abstract class PanelModel : ResourceProvider
