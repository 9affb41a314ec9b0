/*
 * Serializable type with no fields, so an instance carries no data of its own.
 */
package com.elnetia.youcai.entity;

import java.io.Serializable;

public class EmptyPro implements Serializable {
}
