package com.cyrano.taozhihui.app.data.entity.live;

import java.io.Serializable;

/**
 * The live index list cached by LiveCache.
 */
public class GetAllListData implements Serializable {
}
