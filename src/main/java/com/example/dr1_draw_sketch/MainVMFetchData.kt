package com.example.dr1_draw_sketch

suspend fun MainVM.fetchData() {
    throw NullPointerException()
}
