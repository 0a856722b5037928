package Model;

/**
*@Field name - nameof local value 
*@Field type - type of local value 
*/

public class LocalValue{
	String name, parent;
	int type;
	public LocalValue(){
		name = null;
		parent = null;
		// -1 marks a type not yet set.
		type = -1;
	}

	/**
	 * The setters are package-private, so only Model classes can fill a LocalValue.
	 */
	void setLocalValueType(int x)
	{
		type = x;
	}
	
	public int getLocalValueType()
	{
		return type;
	}
	
	void setLocalValueName(String value)
	{
		name = value;
	}
	
	String getLocalValueName()
	{
		return name;
	}
}
