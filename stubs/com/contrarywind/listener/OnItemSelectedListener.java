// Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener: called when a wheel settles.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
