/*
 * Drives the edit-address screen. fillForm copies the loaded address into the ShareView. save
 * shows progress and runs AddressUpdateTask on the app executor, and AddressUpdateCallback hides
 * the progress again. Both methods work on one AddressEditor built from the given id.
 */
package com.dralevo.presenter;

import com.dralevo.account.AddressEditor;
import com.dralevo.application.MyApp;
import com.dralevo.view.AddressSaveRequest;
import com.dralevo.view2.ShareView;

public class AddressEditPresenter {

    AddressSaveRequest address;
    ShareView view;

    public AddressEditPresenter(ShareView view, String id) {
        this.view = view;
        this.address = new AddressEditor(id);
    }

    public void save() {
        view.showProgress();
        MyApp.getInstance().executorService.execute(new AddressUpdateTask(this));
    }

    public void fillForm() {
        view.setName(address.getAddress().getName());
        view.setPhone(address.getAddress().getMobile());
        view.setPostcode(address.getAddress().getPost_code());
        view.setProvinceAndCity(address.getAddress().getProvince(), address.getAddress().getCity());
        view.setDetail(address.getAddress().getAddress());
    }
}
