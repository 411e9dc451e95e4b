/*
 * SubCategory is an empty class whose instances carry no data.
 */
package au.com.mivalix.client.models

class SubCategory
