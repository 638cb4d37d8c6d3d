/*
 * Switches between an empty placeholder and a list by asking a new AddressListProvider for its
 * address list. Zero entries shows the empty state, and any other size shows the list.
 */
package com.dralevo.presenter;

import com.dralevo.account.AddressListProvider;
import com.dralevo.view.AddressListSource;
import com.dralevo.view2.VisibilityView;

public class CartEmptyPresenter {

    AddressListSource cart;
    VisibilityView view;

    public CartEmptyPresenter(VisibilityView view) {
        this.cart = new AddressListProvider();
        this.view = view;
    }

    public void checkEmpty() {
        if (cart.getAddressList().size() == 0) {
            view.showEmpty();
        } else {
            view.showList();
        }
    }
}
