/*
 * Factory contract producing a view object from an inflater and container.
 */
package app.functional;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 创建视图的工厂接口
 */
public interface ViewCreator {
    Object createView(LayoutInflater inflater, ViewGroup container);
}
