/*
 * Holds a branch's type string, built by appending digits, and a complexity count that starts at 1
 * and can be incremented or set.
 */
package Model;

public class Branch{
	String type, parent;
	int complexity;
		
	public Branch(){
		type = "";
		parent = null;
		complexity = 1;
	}

	public void setType(int x){
		type += x;
	}	
	public String getType(){
		return type;
	}

	public void addComplexity(){
		complexity++;
	}
	
	public void setComplexity(int x){
		complexity = x;
	}
	
	public int getComplexity(){
		return complexity;
	}
}
