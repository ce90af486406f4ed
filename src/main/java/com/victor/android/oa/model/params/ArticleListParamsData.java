package com.victor.android.oa.model.params;

/**
 * The article list is asked for without any filter, so this body serializes to {}.
 */
public class ArticleListParamsData {
}
