/*
 * Holds the data of a version check: app bundle id, OS, version number and one install address per
 * platform, with plain getters and setters and no checks.
 */
package com.syvovia.underwriting.response;

//升级实体类
public class Resupdate {
	  private String bundle_id;
      private String os;
      /**
       * Kept as text; nothing here parses or compares versions, so a caller must do that itself.
       */
      private String version_no;

      /**
       * Both install addresses are stored whatever os says; nothing links os to the matching
       * field.
       */
      private String ios_install_url;

      private String android_install_url;

      public void setBundle_id(String bundle_id){
          this.bundle_id = bundle_id;
      }
      public String getBundle_id(){
          return this.bundle_id;
      }
      public void setOs(String os){
          this.os = os;
      }
      public String getOs(){
          return this.os;
      }
      public void setVersion_no(String version_no){
          this.version_no = version_no;
      }
      public String getVersion_no(){
          return this.version_no;
      }
      public void setIos_install_url(String ios_install_url){
          this.ios_install_url = ios_install_url;
      }
      public String getIos_install_url(){
          return this.ios_install_url;
      }
      public void setAndroid_install_url(String android_install_url){
          this.android_install_url = android_install_url;
      }
      public String getAndroid_install_url(){
          return this.android_install_url;
      }
}
