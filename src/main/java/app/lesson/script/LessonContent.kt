package app.lesson.script


/**
 * The content of a lesson message; the same type as Message2, which is Serializable so that a
 * QuestionItem holding any content can itself be serialized.
 */
typealias LessonContent<T> = Message2<T>
