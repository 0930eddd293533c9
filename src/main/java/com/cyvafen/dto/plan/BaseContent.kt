/*
 * Member-less marker interface implemented by ActivityContent, ArticleContent and ClassesContent,
 * letting them share one type.
 */
package com.cyvafen.dto.plan

interface BaseContent
