package mediation

/**
 * The mediations HakiApplication.createAdFactory builds, one per network, in insertion order
 * (ADMOB before APPLOVIN).
 */
class AdFactory2(val mediations: List<Mediation>) {
    override fun toString(): String = "AdFactory(mediations=$mediations)"
}
