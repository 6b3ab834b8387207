package app.data.db.entity

/**
 * xp
 */
class XpCurrency : Currency("xp", 30)
