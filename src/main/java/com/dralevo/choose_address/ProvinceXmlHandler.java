/*
 * SAX callback that builds provinces from elements named province and city, reading each name from
 * the element's first attribute. startElement creates a fresh model and endElement attaches it: a
 * city goes into the current province's list, a province into the result list. Text content is
 * ignored.
 */
package com.dralevo.choose_address;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceXmlHandler extends DefaultHandler {

  private List<ProvinceModel> provinces = new ArrayList<>();

  /**
   * Replaced on each matching start tag; endElement adds whichever object is current at that
   * moment.
   */
  ProvinceModel currentProvince = new ProvinceModel();
  CityModel currentCity = new CityModel();
 
  public List<ProvinceModel> getProvinces() {
    return provinces;
  }

  @Override
  public void characters(char[] ch, int start, int length) {

  }

  @Override
  public void endElement(String uri, String localName, String name) {
    // Compares the qualified name, so a prefixed element such as x:city does not match.
    if (name.equals("city")) {
      currentProvince.getCities().add(currentCity);
    }else if (name.equals("province")) {
      provinces.add(currentProvince);
    }
  }

  @Override
  public void startDocument() {

  }

  @Override
  public void startElement(String uri, String localName, String name, Attributes attributes) {
    if (name.equals("province")) {
      currentProvince = new ProvinceModel();
      // getValue(0) takes the first attribute whatever its name, so <province name="A"> yields A;
      // an element with no attributes gets null.
      currentProvince.setName(attributes.getValue(0));
      currentProvince.setCities(new ArrayList<CityModel>());
    }else if (name.equals("city")) {
      currentCity = new CityModel();
      currentCity.setName(attributes.getValue(0));
    }
  }
}
