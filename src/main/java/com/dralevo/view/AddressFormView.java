package com.dralevo.view;

import com.dralevo.view2.Lifecycle;

public interface AddressFormView extends Lifecycle {
    void setReceiverName(String name);
    String getDefaultFlag();
    void setPhone(String mobile);
    void setProvince(String province);
    void setDistrict(String city);
    void openEditor(String id);
    void setPostcode(String postcode);
    void setDetail(String detail);
    void setDefaultAddress(boolean isDefault);
    void onSaved();
    void showToast(String msg);
    void close();
}
