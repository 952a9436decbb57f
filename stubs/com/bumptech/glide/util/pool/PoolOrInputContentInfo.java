// Stand-in for a multi-role type (Glide's engine-job pool / the pre-API-25 input content info holder): made from URIs, a description and a kind.
package com.bumptech.glide.util.pool;

import android.content.ClipDescription;
import android.net.Uri;

public class PoolOrInputContentInfo {
    public PoolOrInputContentInfo(Uri uri, ClipDescription clipDescription, Uri linkUri, int kind) {
    }
}
