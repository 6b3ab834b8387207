package app.util

/** JSON reading and writing is written once, in [JsonHelper]. */
typealias JsonCodec = JsonHelper
