/*
 * Scrolls a RecyclerView one item at a time every five seconds, wrapping back to the first item
 * after the last. The constructor installs a LinearLayoutManager. setAdapter must come before
 * startAutoScroll, because the scroll task reads the adapter's item count.
 */
package com.sm.chamber.app.tools;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalAdBanner{
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * A Handler created without a Looper binds to the constructing thread's looper, so the banner
     * must be created on a looper thread such as the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Index of the item most recently scrolled to. It is kept across stop and start, so a restart
     * continues from there.
     */
    private int currentPosition = 0;
    private long scrollInterval = 5000; // 5 seconds interval

    public VerticalAdBanner(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        init();
    }

    private void init() {
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each call posts another self-reposting chain. Calling it twice doubles the scroll rate until
     * stopAutoScroll removes all pending posts.
     */
    public void startAutoScroll() {
        handler.postDelayed(scrollRunnable, scrollInterval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With three items the index goes 0, 1, 2, 0. An empty adapter keeps the index at 0.
            if (currentPosition < recyclerView.getAdapter().getItemCount() - 1) {
                currentPosition++;
            } else {
                currentPosition = 0;
            }
            recyclerView.smoothScrollToPosition(currentPosition);
            // Reposting itself keeps the loop running until stopAutoScroll removes the pending
            // callback.
            handler.postDelayed(this, scrollInterval);
        }
    };
}
