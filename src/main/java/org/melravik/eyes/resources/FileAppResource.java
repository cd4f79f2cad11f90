/*
 * Empty interface that extends AppResource without adding any members.
 */
package org.melravik.eyes.resources;

public interface FileAppResource extends AppResource {

}
