/*
 * At construction, parses the province_data.xml asset with SAX into a list of ProvinceModel.
 * AddressPresenter reads the provinces field directly.
 */
package com.dralevo.choose_address;

import android.content.res.AssetManager;

import com.dralevo.application.MyApp;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProvinceDataLoader {

  /**
   * Stays null when the asset cannot be opened or parsed, since the failure is only printed.
   */
  List<ProvinceModel> provinces;

  public ProvinceDataLoader() {
    loadProvinces();
  }

  protected void loadProvinces() {
    AssetManager manager = MyApp.getInstance().getAssets();
    try {
      InputStream inputStream = manager.open("province_data.xml");
      SAXParserFactory factory = SAXParserFactory.newInstance();
      SAXParser parser = factory.newSAXParser();
      ProvinceXmlHandler handler = new ProvinceXmlHandler();
      parser.parse(inputStream, handler);
      inputStream.close();
      provinces = handler.getProvinces();
    }catch (Throwable t) {
      t.printStackTrace();
    }
  }


}
