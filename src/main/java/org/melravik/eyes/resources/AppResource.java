package org.melravik.eyes.resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Common contract for a project resource that can stand alone or be attached to another resource
 * through resource ids.
 */
public interface AppResource {

    String getId();
    String getProject();
    AttachmentType getType();
    String getAttachmentOwner();
    ArrayList getAttachmentResources();
    List getAttachments();
    boolean getCanBeUploaded();

    void attachResource(String resourceId);

    AppResource removeAttachment(String resourceId);

    void removeAsAttachment();

    void deleteResource();

    List getTriggeredForms(boolean includeAll, boolean uploadedOnly);
}
