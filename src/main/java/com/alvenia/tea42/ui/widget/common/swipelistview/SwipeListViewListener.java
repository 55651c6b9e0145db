/*
 * Callbacks a swipeable list sends to its owner. They cover items opening and closing under a
 * swipe, dismissed positions, clicks on front and back views, reaching either end of the list,
 * moves, and multi-choice mode changes.
 */
package com.alvenia.tea42.ui.widget.common.swipelistview;

public interface SwipeListViewListener {

    public void onOpened(int position, boolean toRight);

    public void onClosed(int position, boolean fromRight);

    public void onDismiss(int[] reverseSortedPositions);

    /**
     * The only method that returns a value: the implementer gives back a swipe mode for the given
     * position.
     */
    int onChangeSwipeMode(int position);

    public void onFirstListItem();

    public void onLastListItem();

    public void onStartOpen(int position, int action, boolean right);

    public void onStartClose(int position, boolean right);

    public void onClickFrontView(int position);

    public void onClickBackView(int position);

    public void onListChanged();

    public void onMove(int position, float x);

    public void onChoiceStarted();

    public void onChoiceEnded();

    public void onChoiceChanged(int position, boolean selected);

}
