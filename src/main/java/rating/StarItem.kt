package rating

/**
 * One star of the rating dialog's row. Star number [maxStars] (1 to 5) is lit once the absolute
 * value of [starCount] reaches it; the idle animation passes negative steps.
 */
class StarItem(val maxStars: Int, initialStep: Int) {
    var starCount = initialStep
}
