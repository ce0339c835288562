// Stand-in for Android-PickerView (not served).
package com.bigkoo.pickerview.builder;

public class TimePickerBuilder {
}
