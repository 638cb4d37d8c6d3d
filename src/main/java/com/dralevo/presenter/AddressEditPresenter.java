package com.dralevo.presenter;

import com.dralevo.account.AddressEditor;
import com.dralevo.application.MyApp;
import com.dralevo.view.AddressSaveRequest;
import com.dralevo.view2.ShareView;

public class AddressEditPresenter {

    AddressSaveRequest address;
    ShareView view;

    /**
     * The id goes to AddressEditor, which supplies both the stored address and the submit call.
     */
    public AddressEditPresenter(ShareView view, String id) {
        this.view = view;
        this.address = new AddressEditor(id);
    }

    /**
     * Progress shown here is hidden by AddressUpdateCallback on either outcome.
     */
    public void save() {
        view.showProgress();
        MyApp.getInstance().executorService.execute(new AddressUpdateTask(this));
    }

    /**
     * Each line re-reads getAddress(). Province and city go in as two separate arguments.
     */
    public void fillForm() {
        view.setShareTitle(address.getAddress().getName());
        view.setContent(address.getAddress().getMobile());
        view.setImage(address.getAddress().getPost_code());
        view.setTitleAndUrl(address.getAddress().getProvince(), address.getAddress().getCity());
        view.setUrl(address.getAddress().getAddress());
    }
}
