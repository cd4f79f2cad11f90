package org.melravik.eyes.forms;

import java.util.List;

/**
 * Common identity and label data for every element in a form.
 */
public interface FormElement {
  List getTitleI18n_9Hl_U74();

  String getTitleDefault();

  List getDescriptionI18n_9Hl_U74();

  String getDescriptionDefault();

  String getId();
}
