/*
 * Stand-in for PermissionGen's @PermissionSuccess (kr.co.namee.permissiongen), which Maven Central
 * does not serve: marks the method called when every permission of a request is granted.
 */
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int requestCode();
}
