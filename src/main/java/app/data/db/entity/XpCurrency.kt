package app.data.db.entity

/**
 * xp
 */
class XpCurrency : Mission("xp", 30)
