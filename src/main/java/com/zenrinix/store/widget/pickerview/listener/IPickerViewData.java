package com.zenrinix.store.widget.pickerview.listener;

/**
 * Implement this on any item type whose picker label comes from getPickerViewText.
 */
public interface IPickerViewData {
    /**
     * 给Picker提供的pickerview方法,	如果不需要在PickerView中显示此字段,可以在字类重写此接口获取其他字段
     * @return content text
     */
    String getPickerViewText();
}
