/*
 * Extras seeded through putAll with another Extras' values; the no-argument form starts from
 * Empty.
 */
package extras

class MutableExtras(initialExtras: Extras) : Extras() {
    constructor() : this(Empty)

    init {
        values.putAll(initialExtras.values)
    }
}
