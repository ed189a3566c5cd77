package com.example.dr1_draw_sketch.screen.home

import com.example.dr1_draw_sketch.R

/**
 * The category tabs of HomeFragment, in their order; title is the tab's text.
 */
enum class TabHome(val title: Int) {
    TOTAL(R.string.total),
    ANIME(R.string.anime),
    CARTOON(R.string.cartoon),
    GAME(R.string.game),
    KPOP(R.string.kpop),
    TRANSPORTATION(R.string.transportation),
    MARVEL(R.string.marvel),
    SPORT(R.string.sport),
    HOLIDAY(R.string.holidays),
}
