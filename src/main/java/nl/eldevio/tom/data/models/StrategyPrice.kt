package nl.eldevio.tom.data.models

/**
 * Each constant carries a display label and a translation key; UNKNOWN covers the no-price case.
 */
enum class StrategyPrice(label: String, translationKey: String) {
    BELOW("low", "TOM_PriceComparedBelow"),
    AVERAGE("neutral", "TOM_PriceComparedBelow"),
    ABOVE("high", "TOM_PriceComparedBelow"),
    UNKNOWN("unknown", "TOM_NoPriceAvailable")
}
