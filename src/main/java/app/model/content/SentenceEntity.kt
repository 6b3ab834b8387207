package app.model.content

/** A knowledge-point sentence (JAKpSentence, KOKpSentence) is a [ResourceRequester]. */
typealias SentenceEntity = ResourceRequester
