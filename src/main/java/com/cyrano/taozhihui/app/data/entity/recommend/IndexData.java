package com.cyrano.taozhihui.app.data.entity.recommend;

import java.io.Serializable;

/**
 * The recommend index data cached by RecommendCache.
 */
public class IndexData implements Serializable {
}
