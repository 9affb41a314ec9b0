/*
 * Adds nothing to BaseEntity; add-to-cart callbacks read only its success flag and message.
 */
package com.elnetia.youcai.entity.car;

import com.wman.sheep.common.base.BaseEntity;

public class CarResponse extends BaseEntity {
}
