/*
 * Turns a RecyclerView's XML attributes into a divider configuration. Builder first reads the
 * custom RecyclerViewPlus attributes for item and outer borders. It then reads RecyclerView's own
 * orientation and spanCount, and may fall back to the theme's list divider. DividerModel copies
 * every builder field once, in its init block, so the builder must be fully built before the model
 * is created. Border sizes are floats: dimensions come back in pixels and plain numbers come back
 * unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView

/**
 * Takes a snapshot of the builder: changing the builder later does not change this model, but each
 * of these vars can still be set directly.
 */
class DividerModel(builder: Builder) {
    /**
     * Each border field stays 0f unless the builder read an attribute for it.
     */
    var itemBorderHorizontal = 0f
    var itemBorderVertical = 0f
    var itemBorderTop = 0f
    var itemBorderBottom  =0f
    var itemBorderLeft  =0f
    var itemBorderRight = 0f
    var rvBorderHorizontal  =0f
    var rvBorderVertical  =0f
    var rvBorderTop  =0f
    var rvBorderBottom  =0f
    var rvBorderLeft  =0f
    var rvBorderRight   =0f
    /**
     * Both outer-border flags are true when their attribute is absent.
     */
    var itemHorizontalShowOuterBorder  =true
    var itemVerticalShowOuterBorder  =true

    var itemUseDividerDrawable  =false
    /**
     * Null unless set in XML or filled from the theme's listDivider. It can stay null even when
     * itemUseDividerDrawable is true, if the theme defines no list divider.
     */
    var itemDividerDrawable: Drawable? = null

    /**
     * The Builder rejects values below 1, so a freshly built model always has at least 1 here.
     */
    var spanCount  =1
    var orientation = RecyclerView.VERTICAL

    init {
        itemBorderHorizontal = builder.itemBorderHorizontal
        itemBorderVertical = builder.itemBorderVertical
        itemBorderTop = builder.itemBorderTop
        itemBorderBottom = builder.itemBorderBottom
        itemBorderLeft = builder.itemBorderLeft
        itemBorderRight = builder.itemBorderRight
        rvBorderHorizontal = builder.rvBorderHorizontal
        rvBorderVertical = builder.rvBorderVertical
        rvBorderTop = builder.rvBorderTop
        rvBorderBottom = builder.rvBorderBottom
        rvBorderLeft = builder.rvBorderLeft
        rvBorderRight = builder.rvBorderRight
        itemHorizontalShowOuterBorder = builder.horizontalShowOuterBorder
        itemVerticalShowOuterBorder = builder.verticalShowOuterBorder
        itemUseDividerDrawable = builder.useDividerDrawable
        itemDividerDrawable = builder.dividerDrawable
        spanCount = builder.spanCount
        orientation = builder.orientation
    }

    /**
     * Prints each field under its XML attribute name; trimIndent removes the raw string's shared
     * leading indent.
     */
    override fun toString(): String {
        return """
            DividerModel(
                 divider_item_border_horizontal=${itemBorderHorizontal}, 
                 divider_item_border_vertical=${itemBorderVertical}, 
                 divider_item_border_top=${itemBorderTop}, 
                 divider_item_border_bottom=${itemBorderBottom}, 
                 divider_item_border_left=${itemBorderLeft}, 
                 divider_item_border_right=${itemBorderRight}, 
                 divider_rv_border_horizontal=${rvBorderHorizontal}, 
                 divider_rv_border_vertical=${rvBorderVertical}, 
                 divider_rv_border_top=${rvBorderTop}, 
                 divider_rv_border_bottom=${rvBorderBottom}, 
                 divider_rv_border_left=${rvBorderLeft}, 
                 divider_rv_border_right=${rvBorderRight}, 
                 divider_item_horizontal_show_outer_border=${itemHorizontalShowOuterBorder}, 
                 divider_item_vertical_show_outer_border=${itemVerticalShowOuterBorder}, 
                 divider_item_use_divider_drawable=${itemUseDividerDrawable}, 
                 divider_item_divider_drawable=${itemDividerDrawable}, 
                 spanCount=${spanCount}, 
                 orientation=${orientation}
            )
        """
            .trimIndent()
    }

    /**
     * Does all its reading in init, from the given context and its theme; attrs may be null.
     */
    class Builder(context: Context, attrs: AttributeSet?) {
        /**
         * Attribute list for the theme fallback. Index 0 is android.R.attr.listDivider, which
         * getDrawable(0) depends on. Inside init the bare name attrs means the AttributeSet
         * parameter, so this list is reached as this.attrs.
         */
        val attrs = intArrayOf(
            android.R.attr.listDivider
        )
        var itemBorderHorizontal = 0f
        var itemBorderVertical = 0f
        var itemBorderTop = 0f
        var itemBorderBottom  =0f
        var itemBorderLeft  =0f
        var itemBorderRight = 0f
        var rvBorderHorizontal  =0f
        var rvBorderVertical  =0f
        var rvBorderTop  =0f
        var rvBorderBottom  =0f
        var rvBorderLeft  =0f
        var rvBorderRight   =0f
        var horizontalShowOuterBorder  =true
        var verticalShowOuterBorder  =true

        var useDividerDrawable  =false
        var dividerDrawable: Drawable? = null

        var spanCount = 1
        var orientation = RecyclerView.VERTICAL

        init {
            val plus =
                context.obtainStyledAttributes(attrs, StyleableResources.RecyclerViewPlus)
            // Only indices that hold a value are visited, so unset attributes keep their defaults.
            // If a shorthand and a specific side are both set, the value from the index visited
            // later wins for that side.
            for (i in 0 until plus.indexCount) {
                when (val attr = plus.getIndex(i)) {
                    // The horizontal shorthand also sets left and right. For example, 4dp at
                    // density 2.0 gives 8f for all three fields.
                    StyleableResources.RecyclerViewPlus_divider_item_border_horizontal -> {
                        itemBorderHorizontal = readDimension(plus, attr, itemBorderHorizontal)
                        itemBorderLeft = itemBorderHorizontal
                        itemBorderRight = itemBorderHorizontal
                    }
                    // The vertical shorthand likewise fills top and bottom.
                    StyleableResources.RecyclerViewPlus_divider_item_border_vertical -> {
                        itemBorderVertical = readDimension(plus, attr, itemBorderVertical)
                        itemBorderTop = itemBorderVertical
                        itemBorderBottom = itemBorderVertical
                    }
                    StyleableResources.RecyclerViewPlus_divider_item_border_top -> itemBorderTop =
                        readDimension(plus, attr, itemBorderTop)
                    StyleableResources.RecyclerViewPlus_divider_item_border_bottom -> itemBorderBottom =
                        readDimension(plus, attr, itemBorderBottom)
                    StyleableResources.RecyclerViewPlus_divider_item_border_left -> itemBorderLeft =
                        readDimension(plus, attr, itemBorderLeft)
                    StyleableResources.RecyclerViewPlus_divider_item_border_right -> itemBorderRight =
                        readDimension(plus, attr, itemBorderRight)
                    // Outer RecyclerView borders follow the same scheme: horizontal fills left and
                    // right, and vertical fills top and bottom.
                    StyleableResources.RecyclerViewPlus_divider_rv_border_horizontal -> {
                        rvBorderHorizontal = readDimension(plus, attr, rvBorderHorizontal)
                        rvBorderRight = rvBorderHorizontal
                        rvBorderLeft = rvBorderHorizontal
                    }
                    StyleableResources.RecyclerViewPlus_divider_rv_border_vertical -> {
                        rvBorderVertical = readDimension(plus, attr, rvBorderVertical)
                        rvBorderTop = rvBorderVertical
                        rvBorderBottom = rvBorderVertical
                    }
                    StyleableResources.RecyclerViewPlus_divider_rv_border_top -> rvBorderTop =
                        readDimension(plus, attr, rvBorderTop)
                    StyleableResources.RecyclerViewPlus_divider_rv_border_bottom -> rvBorderBottom =
                        readDimension(plus, attr, rvBorderBottom)
                    StyleableResources.RecyclerViewPlus_divider_rv_border_left -> rvBorderLeft =
                        readDimension(plus, attr, rvBorderLeft)
                    StyleableResources.RecyclerViewPlus_divider_rv_border_right -> rvBorderRight =
                        readDimension(plus, attr, rvBorderRight)
                    StyleableResources.RecyclerViewPlus_divider_item_horizontal_show_outer_border -> horizontalShowOuterBorder =
                        plus.getBoolean(attr, horizontalShowOuterBorder)
                    StyleableResources.RecyclerViewPlus_divider_item_vertical_show_outer_border -> verticalShowOuterBorder =
                        plus.getBoolean(attr, verticalShowOuterBorder)
                    StyleableResources.RecyclerViewPlus_divider_item_use_divider_drawable -> useDividerDrawable =
                        plus.getBoolean(attr, useDividerDrawable)
                    // A drawable given here skips the theme fallback below.
                    StyleableResources.RecyclerViewPlus_divider_item_divider_drawable -> dividerDrawable =
                        plus.getDrawable(attr)
                    else -> {
                    }
                }
            }
            // Recycled before the next lookup; this TypedArray must not be read after this line.
            plus.recycle()
            // Uses the androidx.recyclerview styleable, so the divider follows the same
            // orientation and spanCount attributes that RecyclerView itself declares.
            val array = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView)
            for (i in 0 until array.indexCount) {
                when (val attr = array.getIndex(i)) {
                    // An absent attribute leaves orientation at RecyclerView.VERTICAL (1);
                    // HORIZONTAL is 0.
                    R.styleable.RecyclerView_android_orientation -> orientation =
                        array.getInt(attr, RecyclerView.VERTICAL)
                    R.styleable.RecyclerView_spanCount -> spanCount =
                        array.getInt(attr, spanCount)
                }
            }
            array.recycle()
            // The fallback runs only when the drawable flag is on and no drawable was given in
            // XML; its result may still be null.
            if (useDividerDrawable && dividerDrawable == null) {
                // Passing this.attrs (the IntArray) resolves listDivider from the context's theme,
                // not from the view's XML.
                val a = context.obtainStyledAttributes(this.attrs)
                dividerDrawable = a.getDrawable(0)
                a.recycle()
            }
            // Checked after all reads, so spanCount=0 in XML makes the constructor throw
            // IllegalArgumentException; both earlier TypedArrays are already recycled by then.
            if (spanCount <= 0) {
                throw IllegalArgumentException("spanCount must > 0")
            }
        }

        /**
         * Accepts either a dimension or a bare number. For example, "8dp" at density 2.0 becomes
         * 16f pixels through getDimension, while a plain 8 comes back as 8f through getFloat. The
         * caller only passes indices that hold a value.
         */
        private fun readDimension(array: TypedArray, index: Int, defaultValue: Float): Float {
            val value = TypedValue()
            array.getValue(index, value)
            return if (value.type == TypedValue.TYPE_DIMENSION) {
                array.getDimension(index, defaultValue)
            } else {
                array.getFloat(index, defaultValue)
            }
        }
    }


}
