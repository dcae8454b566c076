// Stand-in for RichText 3.x's OnImageClickListener: a tapped image, with all image URLs of the text and its index
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
