/*
 * Converts Language to and from LanguageDto field by field; toDto leaves the DTO's selection flag
 * at its default.
 */
package com.example.dr1_draw_sketch.data.model

fun Language.toDto(): LanguageDto {
    return LanguageDto(
        this.name,this.nameLocale,this.flagImg,this.locale
    )
}

fun LanguageDto.toEntity(): Language {
    return  Language(
        this.name,this.nameLocale,this.flagImg,this.locale
    )
}
