package com.briroria.draritra.lib_common.base.bean;

import java.io.Serializable;

/**
 * Base of every bean: serializable so that beans travel in intents and through SerializeUtils,
 * and turned to and from JSON by Gson.
 */
public class BaseEntity implements Serializable {
}
