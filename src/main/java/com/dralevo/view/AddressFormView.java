/*
 * Callbacks that an address-form view implements. Fields are filled through setters, save and
 * delete results come back as messages, and the view can open an editor or close itself.
 */
package com.dralevo.view;

import com.dralevo.view2.Lifecycle;

public interface AddressFormView extends Lifecycle {
    void setReceiverName(String name);
    String getDefaultFlag();
    void setPhone(String mobile);
    void setProvinceAndCity(String provinceAndCity);
    void setAddressDetail(String detail);
    void openEditor(String id);
    void showDeleteMessage(String msg);
    void showSaveMessage(String msg);
    void setDefaultAddress(boolean isDefault);
    void onSaved();
    void setPostcode(String postcode);
    void close();
}
