/*
 * A horizontal row of equal-width item views is built from a lazily loaded data list. A click goes
 * through onClick to setCurrentItem. setCurrentItem records selectedIndex, refreshes each item's
 * state and then tells the listener through applyItemSelection. Items are found by the itemId in
 * their data, not by their child index.
 */
package com.lx.business.widget.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

import bottomnav.BottomNavigationData
import bottomnav.BottomNavigationItemPredicate
import bottomnav.BottomNavigationItemView
import bottomnav.BottomNavigationItemsFactory
import bottomnav.OnItemSelectedListener

/**
 * 底部导航View
 */
class BottomNavigationView : LinearLayout, View.OnClickListener {
    private var itemSelectedListener: OnItemSelectedListener? = null
    /**
     * The list is first built during init, when the loop reads its indices.
     */
    private val mDataList: List<BottomNavigationData> by lazy(BottomNavigationItemsFactory.INSTANCE as () -> List<BottomNavigationData>)
    /**
     * -1 means nothing is selected, so init marks every item as unselected.
     */
    private var selectedIndex = -1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // All children share one params object with zero width and weight 1, so they split the
        // row's width equally.
        val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f
        for (i in mDataList.indices) {
            val itemView = BottomNavigationItemView(context)
            itemView.setItemData(mDataList[i])
            itemView.updateState(i == selectedIndex, selectedIndex == 0)
            itemView.position = i
            itemView.setOnClickListener(this)
            addView(itemView, layoutParams)
        }
        // With selectedIndex still -1, findItemAt returns null, so no listener call happens here.
        applyItemSelection(selectedIndex)
    }

    fun applyItemSelection(position: Int) {
        val target = findItemAt(position) ?: return
        itemSelectedListener?.onItemSelected(target)
    }

    fun findItemAt(position: Int): BottomNavigationItemView? {
        if (position in mDataList.indices) {
            // Returns null if no child carries that id.
            return findViewById(mDataList[position].itemId)
        }
        return null
    }

    fun setCurrentItem(position: Int) {
        val lastIndex = selectedIndex
        // Choosing the position that is already selected changes no state and does not call the
        // listener.
        if (position != lastIndex) {
            selectedIndex = position
            val childList = children.filter(BottomNavigationItemPredicate.INSTANCE as (View) -> Boolean)
            childList.forEach {
                val itemView = it as BottomNavigationItemView
                // For example, after selecting 2, only the item at position 2 is marked selected,
                // and the second flag is false.
                itemView.updateState(itemView.position == selectedIndex, selectedIndex == 0)
            }
            findItemAt(lastIndex)
            applyItemSelection(position)
        } else {
            findItemAt(position)
        }
    }

    override fun onClick(v: View?) {
        // Clicks from any other kind of view are ignored.
        if (v !is BottomNavigationItemView) {
            return
        }

        v.run {
            setCurrentItem(position)
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemSelectedListener = listener
    }
}
