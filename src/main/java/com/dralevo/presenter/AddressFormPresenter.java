/*
 * Backs the address detail form with two models built from the same id: an AddressDeleter for
 * reading and removing, and an AddressEditor for submitting. Saving and removing each show
 * progress and then hand off to AddressAddTask or AddressRemoveTask on the executor, and their
 * callbacks hide the progress. selectAddress opens the editor with the loaded address id.
 */
package com.dralevo.presenter;

import com.dralevo.account.AddressDeleter;
import com.dralevo.account.AddressEditor;
import com.dralevo.application.MyApp;
import com.dralevo.view.AddressDeleteRequest;
import com.dralevo.view.AddressFormView;
import com.dralevo.view.AddressSaveRequest;

public class AddressFormPresenter {

    AddressDeleteRequest addressModel;

    AddressSaveRequest addressApi;
    AddressFormView view;

    public AddressFormPresenter(AddressFormView view, String id) {
        this.view = view;
        addressModel = new AddressDeleter(id);
        addressApi = new AddressEditor(id);
    }

    public void loadAddress() {
        view.setReceiverName(addressModel.getAddress().getName());
        view.setPhone(addressModel.getAddress().getMobile());
        view.setPostcode(addressModel.getAddress().getPost_code());
        // Province and city are joined with no separator, so Guangdong and Shenzhen become
        // GuangdongShenzhen in a single text.
        view.setProvinceAndCity(addressModel.getAddress().getProvince() + addressModel.getAddress().getCity());
        view.setAddressDetail(addressModel.getAddress().getAddress());
        view.setDefaultAddress(addressModel.getAddress().isDefault());
    }

    public void saveAddress() {
        view.showProgress();
        MyApp.getInstance().executorService.execute(new AddressAddTask(this));
    }

    public void removeAddress() {
        view.showProgress();
        MyApp.getInstance().executorService.execute(new AddressRemoveTask(this));
    }

    public void selectAddress() {
        view.openEditor(addressModel.getAddress().getId());
    }
}
