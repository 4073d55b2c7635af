/*
 * Computes per-item offsets for RecyclerView lists and grids, and can draw a divider Drawable
 * between items. When divider is set on a plain linear list, getItemOffsets reserves exactly the
 * divider's intrinsic size after each item and onDraw paints it inside that strip. Otherwise
 * getItemOffsets spreads the spacing and edge values, with the include*Edges flags deciding
 * whether outer sides get spacing. Direction comes from the orientation field and column count
 * from spanCount; neither is read from the layout manager, so both must be set to match it. For
 * grids, getItemOffsets also rewrites the RecyclerView's padding each time it computes an offset.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class DividerItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Gap between neighbouring items in pixels, truncated to Int when applied; in linear lists the
     * top and left values go before every item but the first.
     */
    var spacingTop = 0f; set
    var spacingBottom = 0f; set
    var spacingLeft = 0f; set
    var spacingRight = 0f; set
    /**
     * The global* values return the matching spacing only when that axis's edge flag is on, and 0
     * otherwise; includeVerticalEdges governs top and bottom, includeHorizontalEdges governs left
     * and right.
     */
    val globalBottomSpacing: Float get() = if (includeVerticalEdges) spacingBottom else 0f
    val globalLeftSpacing: Float get() = if (includeHorizontalEdges) spacingLeft else 0f
    /**
     * A third of the combined spacing, truncated; grids use it, and twice it, to share gaps when
     * the edge flag is off. Example: left 6 and right 6 give 4.
     */
    val averageHorizontalSpacing: Int get() = ((spacingLeft + spacingRight) * 1f / 3f).toInt()
    val averageVerticalSpacing: Int get() = ((spacingTop + spacingBottom) * 1f / 3f).toInt()
    val globalRightSpacing: Float get() = if (includeHorizontalEdges) spacingRight else 0f
    val globalTopSpacing: Float get() = if (includeVerticalEdges) spacingTop else 0f
    /**
     * Extra space at the outer boundary only: added to the first or last item, row or column, and
     * written as RecyclerView padding on a grid's cross axis.
     */
    var edgeTop = 0f; set
    var edgeBottom = 0f; set
    var edgeLeft = 0f; set
    var edgeRight = 0f; set
    /**
     * When non-null on a non-grid LinearLayoutManager, replaces all spacing with the divider's
     * intrinsic size; onDraw draws nothing without it.
     */
    var divider: Drawable? = null
    private val TAG = "DividerItemDecoration"
    var includeHorizontalEdges: Boolean = true; set
    var includeVerticalEdges = true; set

    /**
     * Column count for vertical grids, row count for horizontal ones; positions are taken modulo
     * it, so 0 throws ArithmeticException in the grid branch. In horizontal linear lists any value
     * other than 1 also resizes items.
     */
    var spanCount = 1
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value takes the horizontal paths.
     */
    var orientation = LinearLayoutManager.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here. The branch below
        // is reached by GridLayoutManager and StaggeredGridLayoutManager.
        if (parent.layoutManager is LinearLayoutManager && parent.layoutManager !is GridLayoutManager) {
            // Divider mode puts space only after each item, so the last item gets a strip too;
            // onDraw paints the divider inside these strips.
            if (divider != null) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.set(0, 0, 0, divider!!.intrinsicHeight)
                } else {
                    outRect.set(0, 0, divider!!.intrinsicWidth, 0)
                }
            } else {
                // Falls back to the attached child count when there is no adapter; with zero
                // items, outRect is left as it was passed in.
                val itemCount = parent.adapter?.run { itemCount } ?: parent.childCount
                if (itemCount == 0) {
                    return
                }
                val currentPosition = parent.getChildAdapterPosition(view)
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.left = (edgeLeft + globalLeftSpacing).toInt()
                    outRect.right = (edgeRight + globalRightSpacing).toInt()
                    // Example: edgeTop 8, spacingTop 4, edges on: position 0 gets top 12, every
                    // later position gets 4.
                    if (currentPosition == 0) {
                        outRect.top = (edgeTop + globalTopSpacing).toInt()
                    } else {
                        outRect.top = spacingTop.toInt()
                    }
                    if (itemCount == currentPosition + 1) {
                        outRect.bottom = (edgeBottom + globalBottomSpacing).toInt()
                    } else {
                        outRect.bottom = spacingBottom.toInt()
                    }
                } else {
                    // Forces item width to the full display width divided by spanCount, by writing
                    // layout params during offset calculation; the RecyclerView's own width is not
                    // used. Example: 1080 px and spanCount 3 give 360.
                    if (spanCount != 1) {
                        val lp = view.layoutParams
                        lp.width = Resources.getSystem().displayMetrics.widthPixels / spanCount
                        view.layoutParams = lp
                    }

                    outRect.top = (edgeTop + globalTopSpacing).toInt()
                    outRect.bottom = (edgeBottom + globalBottomSpacing).toInt()
                    if (currentPosition == 0) {
                        outRect.left = (edgeLeft + globalLeftSpacing).toInt()
                    } else {
                        outRect.left = spacingLeft.toInt()
                    }
                    if (itemCount == currentPosition + 1) {
                        outRect.right = (edgeRight + globalRightSpacing).toInt()
                    } else {
                        outRect.right = spacingRight.toInt()
                    }
                }
            }
        } else if (parent.layoutManager is GridLayoutManager || parent.layoutManager is StaggeredGridLayoutManager) {
            val itemCount = parent.adapter?.run { itemCount } ?: parent.childCount
            if (itemCount == 0) {
                return
            }
            val currentPosition = parent.getChildAdapterPosition(view)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Moves the side edges into the RecyclerView's left and right padding and clears
                // its top and bottom padding, replacing any padding set elsewhere.
                parent.setPadding(edgeLeft.toInt(), 0, edgeRight.toInt(), 0)
                // The column is position mod spanCount. The first column gets only the global left
                // spacing. Other columns get spacingLeft, or averaged shares when horizontal edges
                // are off.
                if (currentPosition % spanCount == 0) {
                    outRect.left = globalLeftSpacing.toInt()
                } else if (!includeHorizontalEdges) {
                    if (currentPosition % spanCount == spanCount - 1) {
                        outRect.left = averageHorizontalSpacing * 2
                    } else {
                        outRect.left = averageHorizontalSpacing
                    }
                } else {
                    outRect.left = spacingLeft.toInt()
                }

                if (currentPosition % spanCount == spanCount - 1) {
                    outRect.right = globalRightSpacing.toInt()
                } else if (!includeHorizontalEdges) {
                    if (currentPosition % spanCount == 0) {
                        outRect.right = averageHorizontalSpacing * 2
                    } else {
                        outRect.right = averageHorizontalSpacing
                    }
                } else {
                    outRect.right = spacingRight.toInt()
                }

                // The first spanCount positions form the first row.
                if (currentPosition >= 0 && currentPosition < spanCount) {
                    outRect.top = (edgeTop + globalTopSpacing).toInt()
                } else {
                    outRect.top = spacingTop.toInt()
                }

                // lastRow is the zero-based index of the final row, ceil(itemCount / spanCount) -
                // 1. A position is in that row when it is at least lastRow * spanCount. Example: 7
                // items in 3 columns give lastRow 2, so positions 6 and up get the bottom edge; 6
                // items give lastRow 1, so positions 3 to 5 do.
                val lastColum = if (itemCount % spanCount > 0) 1 else 0
                val lastRow = itemCount / spanCount + lastColum - 1
                if (lastRow * spanCount < currentPosition + 1) {
                    outRect.bottom = (edgeBottom + globalBottomSpacing).toInt()
                } else {
                    outRect.bottom = spacingBottom.toInt()
                }
            } else {
                // Rows run across spanCount here: position mod spanCount picks the row, and the
                // first spanCount positions form the first column. Edges go into the top and
                // bottom padding, and the left and right padding is cleared.
                parent.setPadding(0, edgeTop.toInt(), 0, edgeBottom.toInt())
                // Top spacing; the first row uses the edge setting
                if (currentPosition % spanCount == 0) {
                    outRect.top = globalTopSpacing.toInt()
                } else if (!includeVerticalEdges) {
                    if (currentPosition % spanCount == spanCount - 1) {
                        outRect.top = averageVerticalSpacing * 2
                    } else {
                        outRect.top = averageVerticalSpacing
                    }
                } else {
                    outRect.top = spacingTop.toInt()
                }
                // Bottom spacing; the last row uses the edge setting
                if (currentPosition % spanCount == spanCount - 1) {
                    outRect.bottom = globalBottomSpacing.toInt()
                } else {
                    // spacingBottom is the default; it is replaced by the averaged share when
                    // vertical edges are off.
                    outRect.bottom = spacingBottom.toInt()

                    if (!includeVerticalEdges) {
                        if (currentPosition % spanCount == 0) {
                            outRect.bottom = averageVerticalSpacing * 2
                        } else {
                            outRect.bottom = averageVerticalSpacing
                        }
                    }
                }
                // The first column adds the left edge
                if (currentPosition >= 0 && currentPosition < spanCount) {
                    outRect.left = (edgeLeft + globalLeftSpacing).toInt()
                } else {
                    outRect.left = spacingLeft.toInt()
                }

                // The last column adds the right edge
                val mod = if (itemCount % spanCount > 0) 1 else 0
                val lastRow = itemCount / spanCount + mod - 1

                if (lastRow * spanCount < currentPosition + 1) {
                    outRect.right = (edgeRight + globalRightSpacing).toInt()
                } else {
                    outRect.right = spacingRight.toInt()
                }
            }

        }
    }

    /**
     * Reused for every child in onDraw, so drawing allocates no Rect.
     */
    private val bounds = Rect()

    /**
     * Draws only with a divider and a LinearLayoutManager, a type that also matches
     * GridLayoutManager; direction follows the orientation field.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (divider == null) {
            return
        }

        if (parent.layoutManager is LinearLayoutManager) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                val left: Int
                val right: Int

                c.save()

                // With clipToPadding the divider spans the padded area and is clipped to it;
                // otherwise it spans the full width. save and restore keep the clip from affecting
                // later drawing.
                if (parent.clipToPadding) {
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                } else {
                    left = 0
                    right = parent.width
                }

                // With vertical edges off, the last attached child is skipped and gets no divider;
                // attachment order decides which child that is, not adapter position.
                val childCount = parent.childCount - if (includeVerticalEdges) 0 else 1
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)

                    parent.getDecoratedBoundsWithMargins(child, bounds)

                    // Anchored to the bottom of the decorated bounds, inside the offset reserved
                    // by getItemOffsets, and shifted by translationY so the divider follows
                    // animated items.
                    val bottom = bounds.bottom + Math.round(child.translationY)
                    val top = bottom - divider!!.intrinsicHeight
                    divider!!.setBounds(left, top, right, bottom)
                    divider!!.draw(c)
                }

                c.restore()
            } else {
                val top: Int
                val bottom: Int

                c.save()

                if (parent.clipToPadding) {
                    top = parent.paddingTop
                    bottom = parent.height - parent.paddingBottom
                    c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
                } else {
                    top = 0
                    bottom = parent.height
                }

                // Same skipping rule, keyed on includeHorizontalEdges; each divider sits at the
                // child's right decorated edge, shifted by translationX.
                val childCount = parent.childCount - if (includeHorizontalEdges) 0 else 1
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)

                    val right = bounds.right + Math.round(child.translationX)
                    val left = right - divider!!.intrinsicWidth
                    divider!!.setBounds(left, top, right, bottom)
                    divider!!.draw(c)
                }

                c.restore()
            }
        }
    }
}
