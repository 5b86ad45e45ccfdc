/*
 * Wires a fragment to a presenter across its lifecycle: onCreate gets a presenter from the
 * subclass and attaches this fragment as its view, onCreateView hands layout to the subclass and
 * keeps the result, and onDestroy detaches the presenter.
 */
package com.ixmedex.scaner.base;

import app.setup.core.mvp.BasePresenter;
import app.setup.core.mvp.BaseView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    public T presenter;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        // A subclass may return null from createPresenter, and then both attach and detach are
        // skipped.
        if (presenter != null)  presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract T createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView stays null until this runs, so subclass code must not read it in onCreate.
        rootView = createView(inflater, container);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)  presenter.detachView();
    }
}
