/*
 * Pairs each price-comparison level with a short label and a translation lookup key.
 */
package nl.eldevio.tom.data.models

enum class StrategyPrice(val label: String, val translationKey: String) {
    BELOW("low", "TOM_PriceComparedBelow"),
    AVERAGE("neutral", "TOM_PriceComparedAverage"),
    ABOVE("high", "TOM_PriceComparedAbove"),
    UNKNOWN("unknown", "TOM_NoPriceAvailable")
}
