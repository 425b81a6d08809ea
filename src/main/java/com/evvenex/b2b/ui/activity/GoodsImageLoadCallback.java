/*
 * Puts a loaded goods image into its list row. It then resizes the ImageView to the screen width
 * while keeping the image's aspect ratio.
 */
package com.evvenex.b2b.ui.activity;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.evvenex.b2b.common.util.BitmapLoader;

/**
 * 商品图片加载回调
 *
 * 用于异步加载商品详情大图并调整显示
 */
class GoodsImageLoadCallback implements BitmapLoader.BitmapCallback {
    /** 所属的商品图片适配器 */
    final GoodsDetailsActivity.GoodsImageAdapter adapter;
    /** 商品图片列表的ViewHolder */
    private final GoodsDetailsActivity.GoodsImageAdapter.ViewHolder holder;

    /**
     * 创建商品图片加载回调
     *
     * @param adapter 所属的商品图片适配器
     * @param holder ViewHolder引用，用于设置图片和调整大小
     */
    GoodsImageLoadCallback(GoodsDetailsActivity.GoodsImageAdapter adapter,
            GoodsDetailsActivity.GoodsImageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * 图片加载完成回调
     *
     * 将加载的Bitmap设置到ImageView，并按原始比例调整大小以适应屏幕宽度。
     *
     * @param bitmap 加载的位图，可能为null（加载失败）
     * @param url 图片地址（此回调中未使用）
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap, String url) {
        // A null bitmap leaves the row's image and size unchanged.
        if (bitmap != null) {
            holder.image.setImageBitmap(bitmap);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.image.getLayoutParams();
            layoutParams.width = GoodsDetailsActivity.screenWidth;
            // Integer math scales the height by the same factor as the width and truncates the
            // result. For example, an 800x600 bitmap on a 1080-pixel-wide screen gets a height of
            // 600 * 1080 / 800 = 810.
            layoutParams.height = bitmap.getHeight() * GoodsDetailsActivity.screenWidth / bitmap.getWidth();
            holder.image.setLayoutParams(layoutParams);
        }
    }
}
